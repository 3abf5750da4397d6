package com.aldavio.base.base
