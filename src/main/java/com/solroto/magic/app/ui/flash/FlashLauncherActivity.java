/*
 * A final subclass of FlashActivity that adds no members of its own.
 */
package com.solroto.magic.app.ui.flash;

public final class FlashLauncherActivity extends FlashActivity {

}
