/*
 * Keeps a shared list of gifts fetched through ShowAnmationPresenter and plays a gift's animation
 * by looking it up in that list. Building the instance sends the gift-list request, with this
 * object passed to the presenter as its IShowAnmation view, and loadDataSucceed fills the list.
 * showGiftAnim finds the requested gift by id. It then either plays the gift's SVGA file or picks
 * one of GiftAnimation2's animations from its actionCode. Until the request succeeds the list is
 * empty, and showGiftAnim plays nothing.
 */
package marriage.uphone.com.marriage.anim;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.presenter.ShowAnmationPresenter;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.inf.IShowAnmation;

public class ShowAnmation implements IShowAnmation {

    private ShowAnmationPresenter presenter;
    /**
     * The single shared instance, replaced by getInstance whenever its list is still empty.
     */
    private static ShowAnmation showAnmation;

    /**
     * Request code passed to the presenter and matched in loadDataSucceed to recognise the
     * gift-list reply.
     */
    private final static int REQUEST_GIFT_LIST = 1;

    private List<EnjoyBean.Data> enjoys;

    private GiftAnimation2 giftAnimation2=null;

    private ShowAnmation() {
        presenter = new ShowAnmationPresenter(this);
        enjoys = new ArrayList<>();
        // The list was just created, so the request is sent on every construction.
        if (enjoys == null || enjoys.size() <= 0) {
            getGiftList();
        }
    }

    public List<EnjoyBean.Data> getEnjoys() {
        return enjoys;
    }

    public void setEnjoys(List<EnjoyBean.Data> enjoys) {
        this.enjoys = enjoys;
    }

    public static ShowAnmation getInstance() {
        // A missing or empty list counts as not loaded. Each such call builds a new instance,
        // which sends a fresh request, so an instance obtained earlier may not be the one whose
        // list later fills.
        if (showAnmation == null || showAnmation.getEnjoys() == null || showAnmation.getEnjoys().size() <= 0) {
            showAnmation = new ShowAnmation();
        }
        return showAnmation;
    }

    private void getGiftList() {
        VideoRequest videoRequest = new VideoRequest();
        presenter.getGiftList(videoRequest, REQUEST_GIFT_LIST);
    }


    @Override
    public void prepareRequest(int requestType) {

    }

    @Override
    public void loadDataSucceed(int requestType, Object o) {
        if (REQUEST_GIFT_LIST == requestType) {
            EnjoyBean enjoyBean = (EnjoyBean) o;
            // The list is refilled only when resultCode is 1602; any other code leaves it
            // unchanged. Using clear plus addAll keeps the same list object rather than swapping
            // it.
            if (enjoyBean.resultCode == 1602) {
                enjoys.clear();
                enjoys.addAll(enjoyBean.dataCollection);
            }
        }
    }

    @Override
    public void loadDataError(int requestType, Throwable throwable) {

    }

    @Override
    public void loadCompleted(int requestType) {

    }

    public void showGiftAnim(String msg, Activity context, EnjoyBean.Data data) {
        //礼物动画
        if(giftAnimation2==null){
            giftAnimation2=GiftAnimation2.getInstance();
        }
        giftAnimation2.setRoomEbjoys(enjoys);
        int type = UserDataUtils.getUserType(context);
        int numGift = 1;
        String content=msg;
        EnjoyBean.Data data2=null;
        // Only data.id is used from the argument; the matching list entry drives the animation.
        // numGift becomes that entry's index, so a match at the third entry gives 2. An unknown
        // id, including any call made before the list has loaded, returns without playing.
        for (int i = 0; i < enjoys.size(); i++) {
            if (data.id == enjoys.get(i).id) {
                numGift = i;
                data2=enjoys.get(i);
                break;
            }
        }
        if(data2==null){
            return;
        }
        // A non-empty svgFileUrl takes priority over actionCode.
        if(data2.svgFileUrl!=null&&data2.svgFileUrl.length()>0){
            //当且是svg动画的时候
            SVGAAnimation.startAnim(context,data2);
        }else {
            //没得svg动画
            switch (data2.actionCode) {
                // actionCode -1 plays the combo animation with the message text. Type.Out is
                // chosen when the user type from UserDataUtils is 0, and Type.In otherwise.
                case -1:
                    if (type == 0) {
                        giftAnimation2.initAnimCombo(context, 20, numGift, content, GiftAnimation2.Type.Out, new GiftAnimation2.GiftAnimListener() {
                            @Override
                            public void onEnd() {

                            }
                        });
                    } else {
                        giftAnimation2.initAnimCombo(context, 20, numGift, content, GiftAnimation2.Type.In, new GiftAnimation2.GiftAnimListener() {
                            @Override
                            public void onEnd() {

                            }
                        });
                    }
                    break;
                // Codes 0 to 5 map, in that order, to initAnim1, initAnim4, initAnim3, initAnim2,
                // initAnim5 and initAnim6. Any other code falls back to initAnim1, and none of
                // these gets the message.
                case 0:
                    giftAnimation2.initAnim1(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 1:
                    giftAnimation2.initAnim4(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 2:
                    giftAnimation2.initAnim3(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 3:
                    giftAnimation2.initAnim2(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 4:
                    giftAnimation2.initAnim5(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 5:
                    giftAnimation2.initAnim6(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                default:
                    giftAnimation2.initAnim1(context, 20, numGift, new GiftAnimation2.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
            }
        }
    }

}
