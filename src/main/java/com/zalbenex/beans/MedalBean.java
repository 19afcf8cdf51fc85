package com.zalbenex.beans;

/**
 * The user's medals by grade.
 */
public class MedalBean {
    private MedalGrade primary;
    private MedalGrade middle;
    private MedalGrade senior;

    public MedalGrade getPrimary() {
        return primary;
    }

    public void setPrimary(MedalGrade primary) {
        this.primary = primary;
    }

    public MedalGrade getMiddle() {
        return middle;
    }

    public void setMiddle(MedalGrade middle) {
        this.middle = middle;
    }

    public MedalGrade getSenior() {
        return senior;
    }

    public void setSenior(MedalGrade senior) {
        this.senior = senior;
    }

    public static class MedalGrade {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
