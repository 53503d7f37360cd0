package app.util.qr

import android.graphics.Bitmap
import app.extension.generateQrCode as qrCodeOf

/** The QR code of [content] as a square bitmap of [size] pixels. */
fun generateQrCode(content: String, size: Int): Bitmap = content.qrCodeOf(size)
