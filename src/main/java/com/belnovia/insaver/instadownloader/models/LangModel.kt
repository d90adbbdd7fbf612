/*
 * Mutable language entry holding a display name, code and selection flag.
 */
package com.belnovia.insaver.instadownloader.models

class LangModel(var name: String,
                var code: String,
                var isSelected: Boolean){

}
