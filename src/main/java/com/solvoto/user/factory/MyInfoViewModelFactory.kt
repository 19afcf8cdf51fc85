package com.solvoto.user.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the user module's ViewModels (score, score list, redeem): each has a no-argument constructor and builds
 * its own MyInfoPresent.
 */
class MyInfoViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor().newInstance()
    }
}
