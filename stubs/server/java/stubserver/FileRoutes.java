/*
 * The sts route and the PUT route share issuedKeys, so an upload is accepted only with a key id
 * handed out since this server started. The catch-all GET then serves what was stored under that
 * object key.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Files and the OSS stand-in. v1/oss/ali/sts hands out temporary credentials naming this server
 * as the endpoint (an IP endpoint, so the Aliyun SDK uses path style: PUT /BUCKET/KEY); object
 * uploads are kept in memory (State.objects, by key). GET of any other path serves an uploaded object, silence of
 * the seconds a path "silence/N.wav" names (an episode's audio), or a placeholder from /stubserver/files/.
 * Registered last: its routes catch every path.
 */
public final class FileRoutes {

    public static final String BUCKET = "stub-bucket";

    public static void register(Router r, State s) {
        Set<String> issuedKeys = new HashSet<>();

        // open to guests: the player signs audio URLs with these credentials too
        r.get("v1/oss/ali/sts", req -> {
            req.userOrNull();
            String keyId = "STS.stub" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            issuedKeys.add(keyId);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", keyId);
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            sts.addProperty("expiration", utc.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
            sts.addProperty("bucketName", BUCKET);
            sts.addProperty("endpoint", req.baseUrl.substring(0, req.baseUrl.length() - 1));
            return Json.ok(sts);
        });

        // OSS PutObject: "Authorization: OSS <accessKeyId>:<signature>" with a key this server issued
        r.put(BUCKET + "/**", req -> {
            String auth = req.headerAuthorization;
            String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                    ? auth.substring(4, auth.lastIndexOf(':')) : "";
            // Unlike Aliyun OSS, which checks the request signature, the security token and the
            // expiration, only the key id is checked here, so any signature and an expired
            // credential are accepted.
            if (!issuedKeys.contains(keyId)) {
                return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.");
            }
            String key = req.arg(0);
            s.objects.put(key, new State.StoredObject(req.body,
                    req.contentType == null ? contentType(key) : req.contentType));
            String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(req.body)));
            return new Raw(200, "application/xml", new byte[0])
                    .header("ETag", "\"" + md5 + "\"")
                    .header("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        });

        // uploaded objects and placeholder files, with or without the bucket or "files/" prefixes
        r.get("**", req -> {
            String name = objectKey(req.arg(0));
            while (!s.objects.containsKey(name) && name.startsWith("files/")) {
                name = name.substring("files/".length());
            }
            State.StoredObject uploaded = s.objects.get(name);
            if (uploaded != null) {
                return new Raw(200, uploaded.contentType, uploaded.bytes);
            }
            if (name.matches("silence/\\d+\\.wav")) {
                return new Raw(200, "audio/wav", silence(Integer.parseInt(name.substring(8, name.length() - 4))));
            }
            byte[] bytes = name.isEmpty() || name.endsWith("/") || name.contains("..") ? null : resource("/stubserver/files/" + name);
            if (bytes == null) {
                return new Raw(404, "application/json; charset=utf-8",
                        Json.fail(404, "没有这个接口或文件：" + req.path).toString().getBytes("UTF-8"));
            }
            return new Raw(200, contentType(name), bytes);
        });
    }

    /** The object key of a path-style ("BUCKET/key") or host-style ("key") object path. */
    private static String objectKey(String path) {
        return path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
    }

    private static Raw ossError(int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + UUID.randomUUID().toString().replace("-", "")
                + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Raw(status, "application/xml", xml.getBytes("UTF-8"));
    }

    /** A WAV of so many seconds of silence: 8 kHz, 8-bit mono PCM, whose silence is 0x80. */
    private static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".wav")) {
            return "audio/wav";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
