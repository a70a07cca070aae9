package app.size;

import strings.StringBuilderFactory;

import formatting.BuilderJoiner;

/**
 * Mutable; CameraDevice fills width and height in place, so every holder of this instance sees the
 * update.
 */
public class PreviewSize {
  public int width;
  public int height;

  public PreviewSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return BuilderJoiner.appendAndBuild(StringBuilderFactory.create("Size{width=").append(width).append(", height="), height, '}');
  }
}
