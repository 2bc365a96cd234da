/*
 * Loads a native library and relays video frames between native code and one Java callback held in
 * a static field, and repacks separate Y, U and V planes into NV21 order: the Y plane followed by
 * interleaved V/U byte pairs. All relay methods share that static callback. With none set, the
 * capture and single-buffer render relays return the input frame, and the three-plane render relay
 * returns an empty array.
 */
package marriage.uphone.com.marriage.yuv;

public class VideoData {

    static {
        System.loadLibrary("apm-videoData");
    }
    private static CaptureCallback captureCallback = null;

    public native long init(boolean renderCallBack);


    public static byte[] onRenderVideoFrame(byte[] data, int type, int rotate) {
        // Reading the field once into a local keeps a concurrent setCaptureCallback(null) from
        // clearing it between the check and the call. The callback's return value is not used; the
        // input frame is what comes back.
        CaptureCallback callback = captureCallback;
        if (null != callback) {
            callback.onRenderCallback(data, type, rotate);
        }
        return data;
    }


    public static byte[] captureCallback(byte[] data, int type, int rotate) {
        if (null != captureCallback) {
            byte[] temp = captureCallback.onCallback(data, type, rotate);
            // A null result from the callback falls back to the unmodified input frame.
            return temp != null ? temp : data;
        }
        return data;

    }

    //CaptureCallback captureCallback 是 存在回掉的时候才呢个可以进行绘制
    public static void setCaptureCallback(CaptureCallback captureCallback) {
        VideoData.captureCallback = captureCallback;
    }

    public interface CaptureCallback {
        byte[] onCallback(byte[] data, int type, int rotate);

        byte[] onRenderCallback(byte[] data, int type, int rotate);

        byte[] onRenderCallback(byte[] data, byte[] data1, byte[] data2, int type, int rotate, int rotateSize);
    }


    /**
     * 修改yuv数据的排布，将U、V平面交错排列（V在前）
     */
    public static byte[] convertYuv(byte[] input, int width, int height) {
        //代表所有像素的数量
        int i = width * height;
        // Input is taken as planar Y, U, V. For a 4x2 frame, i=8 luma bytes, j=2 bytes per chroma
        // plane, and m=10 is where V starts.
        int j = i / 4;
        int m = i + j;
        //先复制U平面，避免交错写入时被覆盖
        byte[] u = new byte[Math.max(j, 0)];
        for (int n = 0; n < j; n++) {
            u[n] = input[i + n];
        }
        int k = 0;
        //交错写入V、U数据
        while (k < j) {
            // V goes first in each pair (NV21). With 4x2, k=0 writes V[0] to index 8 and U[0] to
            // index 9.
            input[i + k * 2 + 0] = input[m + k];
            input[i + k * 2 + 1] = u[k];
            k++;
        }
        return input;
    }


    public static byte[] convertYuv(byte[] y, byte[] u, byte[] v, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int j = width * height / 4;
        int m = y.length;
        for (int i = 0; i < y.length; i++) {
            out[i] = y[i];
        }
        int k = 0;
        // Chroma is written straight after the Y plane, so v must hold at least u.length bytes and
        // y.length + 2*u.length must fit within width*height*3/2.
        while (k < u.length) {
            out[m + k * 2 + 0] = v[k];
            out[m + k * 2 + 1] = u[k];
            k++;
        }
        return out;
    }


    public static byte[] onRenderVideoFrameYUV(byte[] y, byte[] u, byte[] v, int type, int width, int height) {

        if (null != captureCallback) {
            return captureCallback.onRenderCallback(y, u, v, type, width, height);
        }
        return new byte[]{};
    }


    public static byte[] mergeYuvNV21(byte[] y, byte[] u, byte[] v, int rotate, int width, int height) {
        //总的大小
        byte[] out = new byte[y.length + u.length + v.length];
        //切换为Nv21的格式
        int m = y.length;
        for (int i = 0; i < y.length; i++) {
            out[i] = y[i];
        }
        int k = 0;
        // The output is sized from the plane lengths, so it needs v.length >= u.length, as in the
        // method above.
        while (k < u.length) {
            out[m + k * 2 + 0] = v[k];
            out[m + k * 2 + 1] = u[k];
            k++;
        }
        return out;
    }


}
