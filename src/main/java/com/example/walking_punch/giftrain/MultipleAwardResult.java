package com.example.walking_punch.giftrain;

/**
 * What a rain's tapped red packets add up to.
 */
public class MultipleAwardResult {
    private final int amount;

    public MultipleAwardResult(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
