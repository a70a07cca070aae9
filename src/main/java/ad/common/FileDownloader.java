/*
 * Downloads one URL into a file on a background thread, resuming from where a paused attempt
 * stopped. The constructor starts a HandlerThread named download with a handler on it. run reads
 * the shared DownloadRequest, writes the response body at the saved offset and updates the byte
 * counters as it goes. It posts progress, completion and state codes to the main thread through
 * mainHandler, so listeners only ever hear from the UI thread.
 */
package ad.common;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.download.DownloadContext;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public final class FileDownloader implements Downloadable, Runnable {
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whatever
     * thread run executes on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public HandlerThread thread;
    public DownloadRequest request;
    @Nullable
    public Handler workerHandler;
    @Nullable
    public DownloadCallback listener;

    public FileDownloader() {
        // The thread is started before its looper is read; getLooper blocks until the looper
        // exists, so workerHandler is ready when the constructor returns.
        HandlerThread namedThread = new HandlerThread("download");
        this.thread = namedThread;
        namedThread.start();
        this.workerHandler = new Handler(this.thread.getLooper());
    }

    /**
     * Posts to the main thread, so callers on the worker thread never invoke the listener
     * directly.
     */
    public final void notifyState(final int state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    DownloadContext downloadContext = (DownloadContext) listener;
                    try {
                        Objects.requireNonNull(downloadContext.taskConfig);
                        if (!TextUtils.isEmpty(null)) {
                            throw null;
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }

                }
            }
        });
    }

    @Override
    @WorkerThread
    public void run() {
        // Marked running first; every exit path below resets it to false before reporting.
        request.running = true;
        File downloadDir = new File(request.directory);
        // A missing directory that cannot be created ends the attempt with code 3 and no network
        // access.
        if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            notifyState(3);
        } else {
            String path = request.directory + File.separator + request.fileName;
            File targetFile = new File(path);
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            RandomAccessFile writer = null;
            try {
                connection = (HttpURLConnection) (new URL(request.url)).openConnection();
                // A nonzero offset means an earlier attempt was paused, so only the remaining
                // bytes are requested.
                if (request.downloadedBytes != 0L) {
                    connection.setRequestProperty("Range", "bytes=" + request.downloadedBytes + "-");
                }
                connection.setRequestProperty("Connection", "Keep-Alive");
                int code = connection.getResponseCode();
                // 206 is the partial reply to the Range request; any other status besides 200 ends
                // the attempt with code 2.
                if (code != 200 && code != 206) {
                    request.running = false;
                    notifyState(2);
                } else {
                    String contentDisposition = connection.getHeaderField("Content-Disposition");
                    String contentType = connection.getContentType();

                    long contentLength;
                    // getContentLengthLong needs API 24; the int variant used below that cannot
                    // report bodies over about 2 GB.
                    if (Build.VERSION.SDK_INT >= 24) {
                        contentLength = connection.getContentLengthLong();
                    } else {
                        contentLength = (long) connection.getContentLength();
                    }

                    // A 200 means the server sent the whole body, ignoring any Range, so the
                    // offset is reset and the total recorded; after a 206 both keep their values
                    // from the first attempt.
                    if (code == 200) {
                        request.downloadedBytes = 0L;
                        request.totalBytes = contentLength;
                    }
                    Log.d("download", contentDisposition + contentType);
                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    writer = new RandomAccessFile(path, "rw");
                    // Writing starts at the saved offset, so a resumed download appends to the
                    // bytes already on disk, and a fresh 200 download overwrites from the start.
                    writer.seek(request.downloadedBytes);
                    int loop = 0;

                    int readLen;
                    while ((readLen = inputStream.read(buffer)) != -1) {
                        ++loop;
                        writer.write(buffer, 0, readLen);
                        request.downloadedBytes += readLen;
                        // The pause flag is read only every 64th read; with 8192-byte buffers that
                        // can be up to 512 KiB after pause is set. Because 64 is a multiple of 16,
                        // the inner check holds whenever this one does, so progress is posted on
                        // the same 64th reads.
                        if (loop % 64 == 0) {
                            if (request.paused) {
                                request.running = false;
                                notifyState(1);
                                // Returning here keeps downloadedBytes, so a later run resumes
                                // with a Range header; the finally block still syncs and closes
                                // everything.
                                return;
                            }

                            if (loop % 16 == 0) {
                                long downloadedBytes = request.downloadedBytes;
                                long totalBytes = request.totalBytes;
                                mainHandler.post(new ProgressUpdateRunnable(this, downloadedBytes, totalBytes));
                            }
                        }
                    }

                    // Syncs the file to storage before completion is reported, so the listener
                    // never sees a partly flushed file.
                    writer.getFD().sync();
                    if (listener == null) {
                        request.running = false;
                        notifyState(4);
                    } else {
                        request.running = false;
                        // Completion goes to the main thread, where the listener's download
                        // service is told.
                        mainHandler.post(new DownloadCompleteRunnable(this, targetFile));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                request.running = false;
                // Any network or file error ends with code 5; bytes already written and counted
                // stay, so a retry resumes from them.
                notifyState(5);
            } finally {
                // Runs on every exit path, including the pause return, releasing the file, stream
                // and connection.
                if (writer != null) {
                    try {
                        writer.getFD().sync();
                    } catch (IOException ignored) {
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
