package stubserver;

/**
 * A non-JSON answer (files, OSS objects): status, content type, bytes and optional headers.
 */
public class Raw {

    public final int status;
    public final String contentType;
    public final byte[] bytes;
    public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public Raw(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public Raw header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
