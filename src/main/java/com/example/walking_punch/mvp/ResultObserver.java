package com.example.walking_punch.mvp;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Hands a call's data to one of a view's callbacks and its failure to another, after an optional
 * step that runs on either answer (such as hiding the view's progress).
 */
public class ResultObserver<T> implements Observer<T> {
    private final Action0 onAnswer;
    private final Action1<? super T> onData;
    private final Action1<Throwable> onFailure;

    public ResultObserver(Action1<? super T> onData, Action1<Throwable> onFailure) {
        this(new Action0() {
            @Override
            public void call() {
            }
        }, onData, onFailure);
    }

    public ResultObserver(Action0 onAnswer, Action1<? super T> onData, Action1<Throwable> onFailure) {
        this.onAnswer = onAnswer;
        this.onData = onData;
        this.onFailure = onFailure;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onAnswer.call();
        onFailure.call(e);
    }

    @Override
    public void onNext(T data) {
        onAnswer.call();
        onData.call(data);
    }
}
