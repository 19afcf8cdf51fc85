package com.solvoto.school.vm

/** The ViewModels here extend the modules' one base class (main-thread coroutine scope, cancelled on clear). */
typealias BaseViewModel = com.solvoto.book.vm.BaseViewModel
