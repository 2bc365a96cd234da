package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.VideoChatApi.*;
import static stubserver.StubServer.*;

/** The video-chat API: user feedback, the update package (version.updateUrl) and the H5 list of the users one invited. */
class Services {

    /** An APK is a zip: a manifest and 64 KB of code, enough for the download to report progress. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"marriage.uphone.com.marriage\" versionName=\"" + s(section(data, "version"), "versionNum") + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] code = new byte[65536];
            new Random(1).nextBytes(code);
            zip.write(code);
        }
        return out.toByteArray();
    }

    static void register() {
        // the form's counter shows at most 200 characters: a longer text is refused (19001)
        apiRoute("basic/systemUserFeedback/save", r -> {
            JsonObject me = me(r);
            String content = r.need("content");
            if (content.length() > 200) {
                return ok(19001, null);
            }
            list("feedback").add(obj("userId", i(me, "userId"), "content", content, "status", r.i("status", 1),
                    "phoneModel", r.s("phoneModel", ""), "appVersion", r.s("appVersion", ""), "createTime", System.currentTimeMillis()));
            return ok(1900, null);
        });
        route("/apk/", r -> new Blob(apk(), "application/vnd.android.package-archive"));
        route("/h5/api/invited", r -> {
            JsonArray out = new JsonArray();
            int me = i(me(r), "userId");
            for (JsonElement u : filter(list("users"), o -> i(o, "invitedBy") == me)) {
                out.add(pick(u.getAsJsonObject(), "userId", "nickName", "yunxinAccid", "portrait", "userType"));
            }
            return out;
        });
    }
}
