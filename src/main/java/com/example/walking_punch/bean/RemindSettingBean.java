package com.example.walking_punch.bean;

/**
 * One reminder choice: its name, whether it is picked and (for intervals) its minutes.
 */
public class RemindSettingBean {
    private String name;
    private boolean check;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
