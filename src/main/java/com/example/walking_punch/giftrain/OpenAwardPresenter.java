package com.example.walking_punch.giftrain;

import java.util.List;

/**
 * Where the red packet rain's awards go.
 */
public class OpenAwardPresenter {
    public interface OpenAwardView {
        void getPartyPk(PartyPkBean partyPkBean);

        void getBlindBoxHasAward(List<GiftRainOrderBean> orderBeans);

        void openAwardCancel();

        void getPartyStage();

        void openAwardError(Throwable e);

        void openAwardResult(String awardName);

        /** The rain is over: what the tapped packets add up to. */
        void openMultipleAward(List<MultipleAwardResult> award);
    }
}
