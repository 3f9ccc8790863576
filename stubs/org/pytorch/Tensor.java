// Stand-in for PyTorch Android lite's org.pytorch.Tensor: a float32 tensor, its shape and its data.
package org.pytorch;

import java.util.Arrays;

public class Tensor {
    private final float[] data;
    private final long[] shape;

    private Tensor(float[] data, long[] shape) {
        this.data = data;
        this.shape = shape;
    }

    /** A tensor over data (not copied), whose length must be the product of shape. */
    public static Tensor fromBlob(float[] data, long[] shape) {
        long count = 1;
        for (long dim : shape) {
            count *= dim;
        }
        if (count != data.length) {
            throw new IllegalArgumentException("Shape " + Arrays.toString(shape) + " needs " + count
                    + " values, data has " + data.length);
        }
        return new Tensor(data, shape.clone());
    }

    public long[] shape() {
        return shape.clone();
    }

    public float[] getDataAsFloatArray() {
        return data;
    }
}
