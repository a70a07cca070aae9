/* Stand-in for the support library's AppCompatActivity (pre-AndroidX, not served here): the
 * superclass that rxlifecycle-components 2.2.2's RxAppCompatActivity names, handed on to AndroidX. */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
