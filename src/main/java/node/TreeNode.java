package node;

import java.util.ArrayList;
import java.util.List;

/** One row of a tree list: its text, its children, and whether the children are shown. */
public final class TreeNode {

    public String text;
    public TreeNode parent;
    public final List<TreeNode> children = new ArrayList<>();
    public boolean expanded;

    public TreeNode(String text) {
        this.text = text;
    }

    public TreeNode addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    /** 0 for the root's children, one more for each level below. */
    public int getLevel() {
        int level = -1;
        for (TreeNode node = parent; node != null; node = node.parent) {
            level++;
        }
        return level;
    }
}
