/*
 * Lifecycle hooks a request calls: start, result with code and response, finish.
 */
package request;

public interface Callback 
{
	public void onStart();
	public void onResult(int resultCode, Object response);
	public void onFinish();
}
