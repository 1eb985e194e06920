// Stand-in for ExoPlayer's OkHttp extension (not served): a small working replacement with the members this app calls.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes data sources that load http(s) URIs with OkHttp GET requests, so the client's timeouts,
 * redirects and retries apply; a DataSpec's position and length become a Range header.
 */
public class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory mCallFactory;
    private final String mUserAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        mCallFactory = callFactory;
        mUserAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    /**
     * This data source is a plain BaseDataSource, not an HttpDataSource as in ExoPlayer's OkHttp
     * extension, so it has no request-property setters or response headers.
     */
    private class OkHttpDataSource extends BaseDataSource {
        private Response mResponse;
        private InputStream mStream;
        private long mBytesRemaining;

        OkHttpDataSource() {
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            transferInitializing(dataSpec);
            Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
            if (mUserAgent != null) {
                builder.header("User-Agent", mUserAgent);
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                builder.header("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            // An IOException from execute, or later from reading, reaches the caller unwrapped;
            // ExoPlayer's OkHttpDataSource wraps these in HttpDataSourceException.
            Response response = mCallFactory.newCall(builder.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                // A bad status gives a plain HttpDataSourceException with the code only in its
                // message; ExoPlayer throws InvalidResponseCodeException, which carries the code
                // and headers.
                throw new HttpDataSource.HttpDataSourceException("Response code: " + response.code(),
                        dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
            }
            mResponse = response;
            ResponseBody body = response.body();
            mStream = body.byteStream();
            // A 200 to a ranged request means the server sent the whole file: skip to the position.
            long toSkip = response.code() == 200 ? dataSpec.position : 0;
            long skip = toSkip;
            byte[] buffer = new byte[4096];
            while (skip > 0) {
                int read = mStream.read(buffer, 0, (int) Math.min(skip, buffer.length));
                if (read == -1) {
                    throw new HttpDataSource.HttpDataSourceException("Position beyond the end",
                            dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
                }
                skip -= read;
            }
            if (dataSpec.length != C.LENGTH_UNSET) {
                mBytesRemaining = dataSpec.length;
            } else {
                long contentLength = body.contentLength();
                mBytesRemaining = contentLength == -1 ? C.LENGTH_UNSET : contentLength - toSkip;
            }
            transferStarted(dataSpec);
            return mBytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (mBytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int toRead = mBytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, mBytesRemaining);
            int read = mStream.read(buffer, offset, toRead);
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            if (mBytesRemaining != C.LENGTH_UNSET) {
                mBytesRemaining -= read;
            }
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return mResponse == null ? null : Uri.parse(mResponse.request().url().toString());
        }

        @Override
        public void close() {
            if (mResponse != null) {
                mResponse.close();
                mResponse = null;
                mStream = null;
                transferEnded();
            }
        }
    }
}
