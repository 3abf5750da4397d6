/*
 * Builds the classification screen's content: banners, up to eight categories and popular apps are
 * fetched one after another off the main thread, combined into a list of mixed item types and
 * published through LiveData, with a loading flag set around the work.
 */
package org.vd.dragon.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.aldavio.base.base.MultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.vd.base.lib.language
import org.vd.dragon.config.AppConfig
import org.vd.dragon.data.AppClassifyData
import org.vd.dragon.data.BannerInfo
import org.vd.dragon.data.ClassificationInfo
import org.vd.dragon.repository.RemoteRepository

class ClassifiViewModel : ViewModel() {

    private val _data = MutableLiveData<List<MultiItem>>()
    val data: LiveData<List<MultiItem>> get() = _data
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun loadAppData() {
        viewModelScope.launch {
            _isLoading.value = true
            val data = mutableListOf<MultiItem>()

            val banners = getTypeData(1)

            // Keeps at most the first eight categories, so twelve returned categories yield eight.
            val categories = getTypeList(2).take(8).toList()
            val categoryGroups = listOf(AppClassifyData(language("应用分类"), categories))

            val popularApps = getTypeData(3)
            val popularGroups = listOf(AppClassifyData(language("热门应用"), popularApps))

            // A list is published only when all three sections have items; otherwise observers
            // keep whatever value they last saw.
            if (banners.isNotEmpty() &&
                categories.isNotEmpty() &&
                popularApps.isNotEmpty()
            ) {
                // Fixes the order: banner at index 0, category group at 1, popular group at 2.
                data.add(BannerInfo(1, 1, 1,1, banners))
                data.addAll(1, categoryGroups)
                data.addAll(2, popularGroups)
                _data.value = data
            }
            // Cleared on both paths, so the loading state ends even when nothing is published.
            _isLoading.value = false
        }
    }

    private suspend fun getTypeData(idx: Int): List<ClassificationInfo> = withContext(Dispatchers.IO) {
        val response = RemoteRepository.callAPI {
            typeDataFetch(idx, 999, "android", AppConfig.deviceId)
        }
        // A failed response becomes an empty list, which then blocks publication in loadAppData.
        if (response.isSuccess) response.data.data else emptyList()
    }

    private suspend fun getTypeList(idx: Int): List<ClassificationInfo> = withContext(Dispatchers.IO) {
        val response = RemoteRepository.callAPI {
            typeListFetch(idx)
        }
        if (response.isSuccess) response.data else emptyList()
    }

    /**
     * Each call creates a new LiveData whose block starts when it gains an active observer.
     */
    fun typeListFetch(id: Int): LiveData<Pair<Boolean, List<ClassificationInfo>?>> =
        liveData(block = TypeListFetch(id))

    fun typeDataFetch(id: Int): LiveData<Pair<Boolean, List<ClassificationInfo>?>> =
        liveData(block = TypeDataFetch(id))

    fun logClickFetch(id: Int): LiveData<Pair<Boolean, String?>> =
        liveData(block = LogClickFetch(id))


}
