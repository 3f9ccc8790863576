/*
 * Pairs an asset-pack module name with its YOLO detector.
 */
package app.game

import app.detection.YoloDetector

class ModelConfig(val moduleName: String, val yolo: YoloDetector)
