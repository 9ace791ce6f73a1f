package com.example.walking_punch.bean;

/**
 * The BMI data saved with the backend: sex (1 male, 2 female, 0 unset), age, height (cm) and
 * weight (kg); 0 where unset.
 */
public class BmiBean {
    private int sex;
    private int age;
    private int height;
    private int weight;

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
