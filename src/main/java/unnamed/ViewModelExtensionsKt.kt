/*
 * Gives each default-factory owner an accessor that always returns CreationExtras.Empty.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

inline fun HasDefaultViewModelProviderFactory.defaultCreationExtras(): CreationExtras {
    return CreationExtras.Empty
}
