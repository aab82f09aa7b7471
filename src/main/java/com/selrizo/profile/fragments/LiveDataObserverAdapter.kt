/*
 * Adapts a plain function into a LiveData Observer.
 */
package com.selrizo.profile.fragments

import androidx.lifecycle.Observer

// Observer that forwards each change to a function
 class LiveDataObserverAdapter<T>(private val function: (T) -> Unit): Observer<T>{
    override fun onChanged(t: T) = function.invoke(t)


    /**
     * Equality and hash follow only the wrapped function, so two adapters built around the same
     * function instance are treated as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if(other !is LiveDataObserverAdapter<*>){
            false
        }else{
            this.function == other.function
        }
    }

    override fun hashCode(): Int = function.hashCode()

}
