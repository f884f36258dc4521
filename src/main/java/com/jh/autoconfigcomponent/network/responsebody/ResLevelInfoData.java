/*
 * Holds the level details nested in ResLevelInfo: the current score, a level-up flag with its
 * message text, and the level name and number. The fields are exposed unchanged through getters
 * and setters.
 */
package com.jh.autoconfigcomponent.network.responsebody;

public class ResLevelInfoData {

    /**
     * CurrentScore : 1605
     * IsLevelMessage : 奖励500积分！
     * IsLevelUp : true
     * LevelName : 锐翼
     * LevelNumber : 2
     */

    private int CurrentScore;
    /**
     * Although its name starts with Is, this field is a String holding message text, not a flag.
     */
    private String IsLevelMessage;
    /**
     * The boolean accessors are isLevelUp and setLevelUp, which drop the Is prefix of the field.
     * The primitive type means a missing value reads as false.
     */
    private boolean IsLevelUp;
    private String LevelName;
    private int LevelNumber;

    public int getCurrentScore() {
        return CurrentScore;
    }

    public void setCurrentScore(int currentScore) {
        CurrentScore = currentScore;
    }

    public String getIsLevelMessage() {
        return IsLevelMessage;
    }

    public void setIsLevelMessage(String isLevelMessage) {
        IsLevelMessage = isLevelMessage;
    }

    public boolean isLevelUp() {
        return IsLevelUp;
    }

    public void setLevelUp(boolean levelUp) {
        IsLevelUp = levelUp;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getLevelNumber() {
        return LevelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        LevelNumber = levelNumber;
    }
}
