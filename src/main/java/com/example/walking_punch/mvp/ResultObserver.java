package com.example.walking_punch.mvp;

import rx.Observer;
import rx.functions.Action1;

/**
 * Hands a call's data to one of a view's callbacks and its failure to another.
 */
public class ResultObserver<T> implements Observer<T> {
    private final Action1<? super T> onData;
    private final Action1<Throwable> onFailure;

    public ResultObserver(Action1<? super T> onData, Action1<Throwable> onFailure) {
        this.onData = onData;
        this.onFailure = onFailure;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure.call(e);
    }

    @Override
    public void onNext(T data) {
        onData.call(data);
    }
}
