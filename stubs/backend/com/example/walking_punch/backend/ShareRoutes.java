/*
 * Part of the backend stand-in (see Backend): what a finished share earns. A share for the lucky
 * draw adds a draw, a share of the invitation red packet counts towards it, and a share for a red
 * envelope adds a coupon to that envelope's draw.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ShareRoutes {
    private final Backend backend;
    private final Map<Integer, Integer> extraDraws = new HashMap<>();
    private final Map<Integer, Integer> invitationShares = new HashMap<>();
    private final Map<String, Integer> coupons = new HashMap<>();

    ShareRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("lucky/addDrawTimes", this::addDrawTimes);
        backend.routes.put("invitation/share", this::invitationShare);
        backend.routes.put("redDraw/add", this::redDrawAdd);
    }

    /** Draws the user's shares have added to the lucky draw. */
    public int extraDraws(Backend.User user) {
        return extraDraws.getOrDefault(user.userId, 0);
    }

    /** How often the user shared the invitation red packet. */
    public int invitationShares(Backend.User user) {
        return invitationShares.getOrDefault(user.userId, 0);
    }

    /** The user's coupons in a red envelope's draw. */
    public int coupons(Backend.User user, String redEnvelopeId) {
        return coupons.getOrDefault(user.userId + "/" + redEnvelopeId, 0);
    }

    /** Adds coupons to the user's entry in a red envelope's draw (a share or a video earns one). */
    public void addCoupons(Backend.User user, String redEnvelopeId, int count) {
        coupons.merge(user.userId + "/" + redEnvelopeId, count, Integer::sum);
    }

    private Object addDrawTimes(JSONObject param) {
        extraDraws.merge(backend.user(param).userId, 1, Integer::sum);
        return null;
    }

    private Object invitationShare(JSONObject param) {
        invitationShares.merge(backend.user(param).userId, 1, Integer::sum);
        return null;
    }

    private Object redDrawAdd(JSONObject param) {
        String redEnvelopeId = param.getString("redEnvelopeId");
        if (redEnvelopeId == null) {
            throw new Backend.Failure(4003, "缺少红包");
        }
        addCoupons(backend.user(param), redEnvelopeId, 1);
        return null;
    }
}
