package words;

import geometry.Bounds;

/**
 * One box found by a detection model: the class it was taken for, with what confidence
 * (scale factor), where it is in the model's input square, and the language whose labels the
 * class indexes. The id numbers the boxes of one picture (-1 until numbered).
 */
public class BaseWord {

    private final int classId;
    private final float scaleFactor;
    private final Bounds bounds;
    private final String lang;
    private int id = -1;

    public BaseWord(int classId, float scaleFactor, Bounds bounds, String lang) {
        this.classId = classId;
        this.scaleFactor = scaleFactor;
        this.bounds = bounds;
        this.lang = lang;
    }

    public int getClassId() {
        return classId;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public String getLang() {
        return lang;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
