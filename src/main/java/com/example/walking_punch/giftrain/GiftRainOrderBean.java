package com.example.walking_punch.giftrain;

/**
 * An award order of the rain, as OpenAwardView.getBlindBoxHasAward names it.
 */
public class GiftRainOrderBean {
}
