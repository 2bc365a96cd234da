/*
 * Plays a one-shot SVGA animation from a URL in a transparent full-screen view stacked over an
 * activity's content. Both startAnim overloads first build and attach the view, then register a
 * callback that detaches it when playback finishes. They then parse the file with SVGAParser and
 * start playback once parsing completes. A parse error, or an exception while starting the parse,
 * detaches the view through removeFromParent. The two overloads run the same steps.
 */
package marriage.uphone.com.marriage.anim;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import marriage.uphone.com.marriage.bean.EnjoyBean;

public class SVGAAnimation {

    public static final String TAG="****SVGAAnimation";

    public static void startAnim(final Activity context, final RelativeLayout container, EnjoyBean.Data data){

        // Each call makes a new view, so overlapping calls stack several animations.
        final SVGAImageView svgaImageView= new SVGAImageView(context);

        //设置大小相关
        //设置布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = 0;
        params.topMargin = 0;

        svgaImageView.setLayoutParams(params);
        // Alpha 00 makes the background fully transparent, so only the animation's frames cover
        // the content.
        svgaImageView.setBackgroundColor(Color.parseColor("#00ffffff"));

        //设置动画播放次数
        svgaImageView.setLoops(1);

        // A finishing activity gets no view added. The later removal paths can still run, and
        // removeFromParent's parent check lets them do nothing in that case.
        if (!context.isFinishing()){
            WindowManager.LayoutParams featuredParams = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);


            context.getWindow().addContentView(svgaImageView,featuredParams);
        }

        svgaImageView.setCallback(new SVGACallback(){

            @Override
            public void onPause() {
               Log.e(TAG,"onPause");
            }

            @Override
            public void onFinished() {
                Log.e(TAG,"onFinished");
                // Once the activity is finishing, removal is skipped and the view is left to go
                // with the window.
                if (!context.isFinishing()){
                    ((ViewGroup) svgaImageView.getParent()).removeView(svgaImageView);
                }
            }

            @Override
            public void onRepeat() {
                Log.e(TAG,"onRepeat");
            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        SVGAParser parser=new SVGAParser(context);
        try {

            Log.e("****","data.svgFileUrl:"+data.svgFileUrl);
            // new URL throws for a malformed or null address. That lands in the catch below, and
            // the view is removed.
            parser.parse(new URL(data.svgFileUrl), new SVGAParser.ParseCompletion(){
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Playback starts only here, after the drawable is set; until then the
                    // attached view shows nothing over the content.
                    SVGADrawable svgaDrawable=new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(svgaDrawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    removeFromParent(svgaImageView);
                }
            });
        }catch (Exception e){e.printStackTrace();removeFromParent(svgaImageView);}

    }


    /**
     * Builds, attaches, plays and removes the view exactly as the overload above does.
     * ShowAnmation uses this form for gifts that have an SVGA file.
     */
    public static void startAnim(final Activity context, EnjoyBean.Data data){

        final SVGAImageView svgaImageView= new SVGAImageView(context);

        //设置大小相关
        //设置布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = 0;
        params.topMargin = 0;

        svgaImageView.setLayoutParams(params);
        svgaImageView.setBackgroundColor(Color.parseColor("#00ffffff"));

        //设置动画播放次数
        svgaImageView.setLoops(1);

        if (!context.isFinishing()){
            WindowManager.LayoutParams featuredParams = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);


            context.getWindow().addContentView(svgaImageView,featuredParams);
        }

        svgaImageView.setCallback(new SVGACallback(){

            @Override
            public void onPause() {
                Log.e(TAG,"onPause");
            }

            @Override
            public void onFinished() {
                Log.e(TAG,"onFinished");
                if (!context.isFinishing()){
                    ((ViewGroup) svgaImageView.getParent()).removeView(svgaImageView);

                }
            }

            @Override
            public void onRepeat() {
                Log.e(TAG,"onRepeat");
            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        SVGAParser parser=new SVGAParser(context);
        try {

            Log.e("****","data.svgFileUrl:"+data.svgFileUrl);
            parser.parse(new URL(data.svgFileUrl), new SVGAParser.ParseCompletion(){
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable svgaDrawable=new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(svgaDrawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    removeFromParent(svgaImageView);
                }
            });
        }catch (Exception e){e.printStackTrace();removeFromParent(svgaImageView);}

    }

    /**
     * Checks that the parent is a ViewGroup, so it does nothing when the view was never attached
     * or has already been removed.
     */
    private static void removeFromParent(SVGAImageView view){
        if (view.getParent() instanceof ViewGroup){
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

}
