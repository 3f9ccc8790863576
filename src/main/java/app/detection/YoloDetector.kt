/*
 * Turns a bitmap into YOLO-style detections: runInference normalises it into a float tensor with
 * normMeanRgb and normStdRgb and hands it to runModel, decodeOutput turns the raw floats into
 * BaseWord boxes through createBox, and nonMaxSuppression thins overlapping ones. Thresholds,
 * clipping, class-aware suppression and the factory that builds each box are fixed per instance.
 * SizedYoloDetector reads one output tensor laid out channel by channel. iou is a static helper
 * used by the suppression pass.
 */
package app.detection

import android.graphics.Bitmap
import input.InputSize
import words.BaseWord
import geometry.Bounds
import geometry.Rectangle
import org.pytorch.IValue
import org.pytorch.Module
import org.pytorch.Tensor
import org.pytorch.torchvision.TensorImageUtils

sealed class YoloDetector(
    val numClasses: Int,
    val inputSize: InputSize,
    val modelName: String,
    private val maxDetections: Int,
    protected val confThreshold: Float,
    private val iouThreshold: Float,
    private val clipToRegion: Boolean,
    private val classAware: Boolean,
    private val langTag: String,
    private val boxFactory: Function4<Int, Float, Bounds, String, BaseWord>
) {

    class SizedYoloDetector(
        size: InputSize,
        modelName: String,
        numClasses: Int,
        maxDetections: Int,
        confThreshold: Float,
        iouThreshold: Float,
        clipToRegion: Boolean,
        classAware: Boolean,
        lang: String,
        tensorGenerator: Function4<Int, Float, Bounds, String, BaseWord>
    ) : YoloDetector(numClasses, size, modelName, maxDetections, confThreshold, iouThreshold, clipToRegion, classAware, lang, tensorGenerator) {

        private val offset = numClasses+4

        /**
         * These counts equal (s/8)²+(s/16)²+(s/32)² for side s; for 640 that is 6400+1600+400 =
         * 8400. Adding an InputSize entry needs a branch here.
         */
        val numAnchors = when(size) {
            InputSize.SIZE_320 -> 2100
            InputSize.SIZE_640 -> 8400
            InputSize.SIZE_800 -> 13125
            InputSize.SIZE_960 -> 18900
            InputSize.SIZE_1280 -> 33600
        }

        override fun runModel(module: Module, tensor: Tensor) = arrayOf(module.forward(IValue.from(tensor)).toTensor())

        override fun decodeOutput(boxes: FloatArray, rectangle: Rectangle, margin: Int?): ArrayList<BaseWord> {

            val decoded = ArrayList<BaseWord>()

            for (i in 0 until numAnchors) {

                // class
                val (classIndex, classScore) = (0 until numClasses)
                    .map {
                        // The output is channel-major: channel c of anchor i sits at
                        // c*numAnchors+i, channels 0 to 3 holding centre and size and 4 onward one
                        // score per class; with 8400 anchors, class 2 of anchor 10 is at
                        // (2+4)*8400+10 = 50410.
                        Pair(it, boxes[(it+4)*numAnchors+i])
                    }
                    .maxBy { it.second }

                // Only the best class per anchor is kept; an anchor whose top score is at or below
                // confThreshold yields nothing.
                if (classScore > confThreshold) {

                    val cX = boxes[0*numAnchors+i]
                    val cY = boxes[numAnchors+i]

                    val bW = boxes[2*numAnchors+i]
                    val bH = boxes[3*numAnchors+i]

                    // createBox checks the score again and may still reject the box when clipping
                    // is on.
                    val box = createBox(cX, cY, bW, bH, classScore, classIndex, margin)
                    if (box!=null) {
                        decoded.add(box)
                    }

                }

            }

            return decoded
        }

    }

    abstract fun runModel(module: Module, tensor: Tensor): Array<Tensor>

    fun runInference(module: Module, bitmap: Bitmap): Array<Tensor> {
        val tensor = TensorImageUtils.bitmapToFloat32Tensor(bitmap, normMeanRgb(), normStdRgb())
        return runModel(module, tensor)
    }

    protected fun createBox(x: Float, y: Float, w: Float, h: Float, classScore: Float, classIndex: Int, margin: Int?): BaseWord? {

        // Converts centre and size to corners: centre (100, 50) with size 40×20 gives left 80, top
        // 40, right 120, bottom 60.
        val left = x-w/2.0
        val top = y-h/2.0
        val rigth = x+w/2.0
        val bottom = y+h/2.0

        if (classScore>confThreshold) {

            // With clipToRegion off every box passes; with it on, isInside keeps only boxes at
            // least margin away from each edge of the inputSize.pixels square, and a null margin
            // accepts all.
            if (!clipToRegion || isInside(margin, left, top, rigth, bottom)) {

                val bounds = Bounds(
                    left,
                    top,
                    rigth-left,
                    bottom-top,
                )
                return boxFactory.invoke(classIndex, classScore, bounds, langTag)

            }

        }

        return null
    }

    private fun isInside(margin: Int?, left: Double, top: Double, rigth: Double, bottom: Double)
            = margin == null ||
                (left>=margin &&
                top>=margin &&
                rigth<=inputSize.pixels-margin &&
                bottom<=inputSize.pixels-margin)

    fun nonMaxSuppression(boxes: ArrayList<BaseWord>): ArrayList<BaseWord> {

        // Sorts the caller's list in place by scaleFactor descending, so the greedy pass below
        // meets the highest value first.
        val p1: (BaseWord, BaseWord) -> Int = { b1, b2 -> b2.scaleFactor.compareTo(b1.scaleFactor) }
        boxes.sortWith(Comparator { b1, b2 -> p1(b1, b2) })

        val size = boxes.size
        val active = BooleanArray(size)
        var numActive = active.size
        var done = false
        var i = 0
        var j: Int
        val selected = ArrayList<BaseWord>()

        active.forEachIndexed { index, _ -> active[index]=true }

        // greedy suppression: keep the best remaining box, drop the ones overlapping it too much
        while (i<boxes.size && !done) {

            if (active[i]) {

                val boxA = boxes[i]
                selected.add(boxA)
                // Stops as soon as maxDetections boxes are kept; with maxDetections of 0 or less
                // the first box is still returned. An empty list gives an empty result.
                if (selected.size>=maxDetections) return selected

                j = i+1
                while (j<boxes.size) {
                    if (active[j]) {
                        val boxB = boxes[j]
                        // With classAware false any overlapping box is dropped; with it true only
                        // boxes of the same class are dropped.
                        if (!classAware || boxA.classId==boxB.classId) {
                            // The comparison is strict, so a box whose IoU equals iouThreshold
                            // survives.
                            if (iou(boxA.bounds, boxB.bounds)>iouThreshold) {
                                active[j]=false
                                numActive-=1
                                if (numActive<=0) done = true
                            }
                        }
                    }
                    j+=1
                }

            }

            i+=1

        }

        return selected

    }

    abstract fun decodeOutput(boxes: FloatArray, rectangle: Rectangle, margin: Int?): ArrayList<BaseWord>

    companion object {

        // Intersection over union of two left/top/width/height boxes: 10×10 boxes at (0,0) and
        // (5,0) overlap in 5×10 = 50, union 100+100−50 = 150, IoU ≈ 0.33; disjoint boxes clamp the
        // overlap to 0.
        fun iou(a: Bounds, b: Bounds): Double {

            val area1 = a.width*a.height
            val area2 = b.width*b.height

            val w1 = a.left
            val h1 = a.top
            val e1 = a.left+a.width
            val n1 = a.top+a.height

            val w2 = b.left
            val h2 = b.top
            val e2 = b.left+b.width
            val n2 = b.top+b.height

            val w = maxOf(w1, w2)
            val h = maxOf(h1, h2)
            val e = minOf(e1, e2)
            val n = minOf(n1, n2)

            val intersectionHeight = maxOf(n-h, 0.0)
            val intersectionWidth = maxOf(e-w, 0.0)

            val intersectionArea = intersectionHeight*intersectionWidth
            val unionArea = area1+area2-intersectionArea

            val iou = intersectionArea/unionArea

            return iou
        }

    }

}
