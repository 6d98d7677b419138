package cn.com.elrotor.mobile.base.recyclerview.common;

/**
 * The bottom row of a news item: its class, publish time, read and comment numbers, tags and
 * whether the witness layout shows.
 */
public class CommonBottomViewModel {
    public String className;
    public long publishTime;
    public String readNumber;
    public String commentNumber;
    public String tag;
    public String adTag;
    public boolean isWitnessViewBottom;
}
