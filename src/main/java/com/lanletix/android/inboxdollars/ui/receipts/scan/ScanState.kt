/*
 * Screen states for receipt scanning, each kept as one shared `instance`; the classes don't
 * override equals, so two separately built objects of the same state compare unequal under `==`.
 */
package com.lanletix.android.inboxdollars.ui.receipts.scan

sealed class ScanState {
    class IdleState : ScanState() {
        companion object {
            val instance = IdleState()
        }
    }

    class ReadyState : ScanState() {
        companion object {
            val instance = ReadyState()
        }
    }

    class ScanningState : ScanState() {
        companion object {
            val instance = ScanningState()
        }
    }

    class DoneState : ScanState() {
        companion object {
            val instance = DoneState()
        }
    }
}
