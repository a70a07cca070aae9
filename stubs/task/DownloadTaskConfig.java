/* Stand-in for the Beizi ad SDK: the config of one download task, which its download service
 * takes. */
package task;

public class DownloadTaskConfig {
}
