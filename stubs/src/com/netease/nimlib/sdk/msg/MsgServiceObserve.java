// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// Observers are called on the main thread.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {

    final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
    final List<Observer<CustomNotification>> notification = new ArrayList<>();
    final List<Observer<IMMessage>> status = new ArrayList<>();
    final List<Observer<AttachmentProgress>> progress = new ArrayList<>();
    final List<Observer<List<RecentContact>>> recent = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receive, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notification, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(status, observer, register);
    }

    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        observe(progress, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recent, observer, register);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    static <T> void fire(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
