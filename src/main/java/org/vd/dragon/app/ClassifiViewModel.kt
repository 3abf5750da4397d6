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

            val typeBanner1 = getTypeData(1)

            val typeInfo2 = getTypeList(2).take(8).toList()
            val appClassifyList1 = listOf(AppClassifyData(language("应用分类"), typeInfo2))

            val rankInfo2 = getTypeData(3)
            val appClassifyList2 = listOf(AppClassifyData(language("热门应用"), rankInfo2))

            if (typeBanner1.isNotEmpty() &&
                typeInfo2.isNotEmpty() &&
                rankInfo2.isNotEmpty()
            ) {
                data.add(BannerInfo(1, 1, 1,1, typeBanner1))
                data.addAll(1, appClassifyList1)
                data.addAll(2, appClassifyList2)
                _data.value = data
            }
            _isLoading.value = false
        }
    }

    private suspend fun getTypeData(idx: Int): List<ClassificationInfo> = withContext(Dispatchers.IO) {
        val response = RemoteRepository.callAPI {
            typeDataFetch(idx, 999, "android", AppConfig.deviceId)
        }
        if (response.isSuccess) response.data.data else emptyList()
    }

    private suspend fun getTypeList(idx: Int): List<ClassificationInfo> = withContext(Dispatchers.IO) {
        val response = RemoteRepository.callAPI {
            typeListFetch(idx)
        }
        if (response.isSuccess) response.data else emptyList()
    }

    fun typeListFetch(id: Int): LiveData<Pair<Boolean, List<ClassificationInfo>?>> =
        liveData(block = TypeListFetch(id))

    fun typeDataFetch(id: Int): LiveData<Pair<Boolean, List<ClassificationInfo>?>> =
        liveData(block = TypeDataFetch(id))

    fun logClickFetch(id: Int): LiveData<Pair<Boolean, String?>> =
        liveData(block = LogClickFetch(id))


}
