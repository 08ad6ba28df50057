/*
 * Posts one LinuxMessage through a remote service that ServiceGenerator builds on each call, and
 * returns the remote's string reply.
 */
package com.microblink.internal

import com.microblink.core.Timberland
import com.microblink.core.internal.services.ServiceGenerator

class LogServiceImpl : LogService {

    override suspend fun linux(message: LinuxMessage): String? {
        try {
            Timberland.d("posting linux log ${message.blinkReceiptId}")
            val service = ServiceGenerator.getInstance()
            val remote = service.createService(LogServiceRemote::class.java)
            val linux = remote.linux(
                message.blinkReceiptId,
                message.request,
                message.response,
                message.statusCode,
                message.duration,
                message.frameIdx,
                message.fileSize
            )
            return linux
        } catch (throwable: Throwable) {
            Timberland.e(throwable)
        }
        return null
    }

}
