/*
 * Stand-in for the backend's analysis and weight calls (part of the backend stand-in, see
 * Backend): it keeps each user's weight entries (one a day) and computes the step analysis from
 * the steps the user reported (Backend.User.steps) and the weight pages from those entries.
 */
package com.example.walking_punch.backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AnalysisRoutes {
    /** Height in metres the BMI is computed with until the user gives theirs on the BMI page. */
    static final double HEIGHT = 1.7;
    private final Backend backend;
    /** Weight in kg by day (yyyy-MM-dd), per userId. */
    private final Map<Integer, TreeMap<String, Double>> weights = new HashMap<>();

    AnalysisRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("analysis/getAnalysis", this::analysis);
        backend.routes.put("analysis/getAnalyNumber", this::analyNumber);
        backend.routes.put("weight/getWeight", this::weight);
        backend.routes.put("weight/setWeight", this::setWeight);
        backend.routes.put("weight/getWeightHistory", this::weightHistory);
    }

    private TreeMap<String, Double> weights(Backend.User user) {
        return weights.computeIfAbsent(user.userId, id -> new TreeMap<>());
    }

    private static double round(double value, int scale) {
        double factor = Math.pow(10, scale);
        return Math.round(value * factor) / factor;
    }

    /** The first day with steps or a weight entry; today when there is none. */
    private String startDay(Backend.User user) {
        String start = backend.today();
        for (String day : user.steps.keySet()) {
            if (backend.stepsOn(user, day) > 0 && day.compareTo(start) < 0) {
                start = day;
            }
        }
        TreeMap<String, Double> entries = weights(user);
        return entries.isEmpty() || entries.firstKey().compareTo(start) >= 0 ? start : entries.firstKey();
    }

    private static int dayNumber(String start, String day) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(day)) + 1;
    }

    private int totalSteps(Backend.User user) {
        int total = 0;
        for (String day : user.steps.keySet()) {
            total += backend.stepsOn(user, day);
        }
        return total;
    }

    /** The steps of each hour of the day that has any, all days together. */
    private List<Map<String, Object>> byHour(Backend.User user) {
        int[] hours = new int[24];
        for (int[] day : user.steps.values()) {
            for (int h = 0; h < 24; h++) {
                hours[h] += day[h];
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            if (hours[h] > 0) {
                list.add(Backend.map("time", h, "steps", hours[h]));
            }
        }
        return list;
    }

    private List<Map<String, Object>> weightList(Backend.User user) {
        String start = startDay(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> entry : weights(user).entrySet()) {
            list.add(Backend.map("days", dayNumber(start, entry.getKey()), "weight", entry.getValue()));
        }
        return list;
    }

    private double latestWeight(Backend.User user) {
        TreeMap<String, Double> entries = weights(user);
        return entries.isEmpty() ? 0 : entries.lastEntry().getValue();
    }

    private double bmi(Backend.User user, double weight) {
        double height = backend.me.heightCm(user) > 0 ? backend.me.heightCm(user) / 100.0 : HEIGHT;
        return round(weight / (height * height), 1);
    }

    private Object analysis(JSONObject param) {
        Backend.User user = backend.user(param);
        String start = startDay(user);
        int days = dayNumber(start, backend.today());
        int total = totalSteps(user);
        List<String> best = new ArrayList<>();
        for (String day : user.steps.keySet()) {
            if (backend.stepsOn(user, day) > 0) {
                best.add(day);
            }
        }
        best.sort((a, b) -> backend.stepsOn(user, b) != backend.stepsOn(user, a)
                ? backend.stepsOn(user, b) - backend.stepsOn(user, a) : a.compareTo(b));
        List<Map<String, Object>> bestSteps = new ArrayList<>();
        for (String day : best.subList(0, Math.min(3, best.size()))) {
            bestSteps.add(Backend.map("steps", backend.stepsOn(user, day), "date", day));
        }
        double weight = latestWeight(user);
        return Backend.map("days", days, "startDate", start, "totalSteps", total,
                "mileage", round(total * HomeRoutes.METRES_A_STEP / 1000, 2), "walkingTime", total / 100, "calorie", total * 4 / 100,
                "averageSteps", total / days, "weight", weight, "ibmi", bmi(user, weight),
                "sportRegularList", byHour(user), "weightList", weightList(user), "bestStepsList", bestSteps);
    }

    private Object analyNumber(JSONObject param) {
        Backend.User user = backend.user(param);
        int total = totalSteps(user);
        return Backend.map("averageSteps", total / dayNumber(startDay(user), backend.today()), "totalSteps", total,
                "sportRegularList", byHour(user));
    }

    private Object weight(JSONObject param) {
        Backend.User user = backend.user(param);
        TreeMap<String, Double> entries = weights(user);
        double weight = latestWeight(user);
        return Backend.map("weight", weight, "weightChange", entries.isEmpty() ? 0 : round(weight - entries.firstEntry().getValue(), 1),
                "ibmi", bmi(user, weight), "weightList", weightList(user));
    }

    /** A weight for the day of date (seconds); a second entry on that day replaces the first. */
    private Object setWeight(JSONObject param) {
        Backend.User user = backend.user(param);
        weights(user).put(Backend.day(param.getLongValue("date") * 1000), param.getDoubleValue("weight"));
        return null;
    }

    /** Newest first, each with its change from the entry before it. */
    private Object weightHistory(JSONObject param) {
        List<Map<String, Object>> list = new ArrayList<>();
        Double before = null;
        for (Map.Entry<String, Double> entry : weights(backend.user(param)).entrySet()) {
            list.add(0, Backend.map("date", entry.getKey(), "weight", entry.getValue(),
                    "weightChange", before == null ? 0 : round(entry.getValue() - before, 1)));
            before = entry.getValue();
        }
        return Backend.map("weightHisList", list);
    }
}
