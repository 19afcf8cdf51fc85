package com.solvoto.video.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the video module's ViewModels (course list, comments, player, orders, courses): each has a no-argument
 * constructor and builds its own VideoPresent.
 */
class VideoVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
