package com.example.walking_punch.giftrain;

/**
 * A party contest's state, as OpenAwardView.getPartyPk names it.
 */
public class PartyPkBean {
}
