// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): posts a Linux-recogniser log message.
package com.microblink.internal

interface LogService {
    suspend fun linux(message: LinuxMessage): String?
}
