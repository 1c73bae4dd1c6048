/*
 * Singleton-scoped Dagger component built from AppModule; its members come from AppComponent2.
 */
package com.dortedex.abc.di

import dagger.Component
import javax.inject.Singleton
import injection.AppModule

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent : AppComponent2
