/*
 * Checks the contact screen: the QQ number and business contact come from the intent extras and
 * show with their labels, and a tap on clear_cache_tv starts a chat intent for that QQ number.
 */
package com.example.walking_punch.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.walking_punch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest extends MeLogin {

    @Test
    public void bothContactsShowAndTheQQEntryOpensAChat() {
        RelationActivity relation = launch(RelationActivity.class, new Intent().putExtra("qq", "800800800").putExtra("business", "bd@walking.example"));
        assertEquals("客服QQ：800800800", ((TextView) relation.findViewById(R.id.one_tv)).getText().toString());
        assertEquals("商务合作：bd@walking.example", ((TextView) relation.findViewById(R.id.business_tv)).getText().toString());
        click(relation.findViewById(R.id.clear_cache_tv));
        Intent chat = shadowOf(relation).getNextStartedActivity();
        // The QQ number from the extra becomes the uin in the chat URI.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800800", chat.getDataString());
    }
}
