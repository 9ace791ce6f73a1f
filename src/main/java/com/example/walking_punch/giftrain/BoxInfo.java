package com.example.walking_punch.giftrain;

/**
 * One red packet of the rain.
 */
public class BoxInfo {
    private int awardId;
    private String voucher;

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
