/*
 * Caches per-language protocol configs fetched from RemoteRepository and passes the one for the
 * current language to a callback on the main thread. getConfig only fills the cache, while
 * invokeConfig fetches only when the cache is empty and then reads it. Both run in viewModelScope,
 * so they are cancelled with the view model.
 */
package org.vd.dragon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.vd.dragon.config.AppConfig
import org.vd.dragon.data.ProtocolConfig
import org.vd.dragon.repository.RemoteRepository

class AppViewModel : ViewModel() {
    val functionCalled = MutableLiveData<Boolean>()
    /**
     * Keys come from the API result, and lookups use AppConfig.currentLang(); a concurrent map
     * lets both launched coroutines write to it.
     */
    private val authProtocol = ConcurrentHashMap<String, ProtocolConfig>()

    fun getConfig(): Job = viewModelScope.launch {
        val data = RemoteRepository.callAPI {
            authProtocol()
        }
        data.onSuccess {
            authProtocol.putAll(it)
        }.onFailed {
            // failures are ignored
        }
    }

    fun invokeConfig(invoke: (cof: ProtocolConfig?) -> Unit): Job = viewModelScope.launch {
        // If this fetch fails, the cache stays empty and the callback still runs with null.
        if (authProtocol.isEmpty()) {
            val data = RemoteRepository.callAPI {
                authProtocol()
            }
            data.onSuccess {
                authProtocol.putAll(it)
            }
        }
        withContext(Dispatchers.Main) {
            // Gives null when no entry matches the current language.
            invoke(authProtocol[AppConfig.currentLang()])
        }
    }
}
