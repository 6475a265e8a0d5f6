/*
 * Feeds CameraX analysis frames, or still images passed to scanAblum, to the ML Kit barcode
 * scanner and hands each text or URL barcode found to the listener as a string. Camera frames are
 * closed only after the scan completes, so CameraX does not deliver a new frame to this analyzer
 * until the current scan finishes.
 */
package com.base.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MyImageAnalyzer(private val context: Context, private val mOnScanResListener: OnScanResListener): ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        scanBarcode(image)
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun scanBarcode(imageProxy: ImageProxy) {
        // Frames whose proxy holds no image are not passed to the scanner, only closed so the
        // next frame is delivered.
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage)
                .addOnCompleteListener { task ->
                    imageProxy.close()
                    if (task.isSuccessful) {
                        readBarcodeData(task.result)
                    } else {
                        task.exception?.printStackTrace()
                    }
                }
        } ?: imageProxy.close()
    }

    fun scanAblum(inputImage: InputImage) {
        val scanner = BarcodeScanning.getClient()
        // No proxy is involved here, so nothing is closed; the caller owns the InputImage.
        scanner.process(inputImage)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    readBarcodeData(task.result)
                } else {
                    task.exception?.printStackTrace()
                }
            }
    }

    private fun readBarcodeData(barcodes: List<Barcode>) {
        // A frame with several barcodes calls onRes once per matching barcode, in the order the
        // scanner returns them; types other than text and URL are only logged. A null value
        // reaches the listener as the string "null" through the string template.
        for (barcode in barcodes) {
            LogUtils.e("readBarcodeData: type -> ${barcode.valueType}")
            when (barcode.valueType) {
                Barcode.TYPE_TEXT -> {
                    val text = barcode.displayValue
                    mOnScanResListener.onRes("$text")
                    LogUtils.e("readBarcodeData2${text}")
                }

                Barcode.TYPE_URL -> {
                    val url = barcode.url?.url
                    mOnScanResListener.onRes("$url")
                    LogUtils.e("readBarcodeData1${url}")
                }
            }
        }
    }
}
