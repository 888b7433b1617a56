/*
 * Holds one payload's values in a mutable data class. Every property has a default, so an instance
 * can be built with no arguments and its fields set later.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

/**
 * volume, timeoutInMilliseconds and isMute default to 0 and false rather than null, so an unset
 * value reads the same as an explicit zero or false.
 */
data class Payload(
        var url:String? =null ,
        var format:String? =null,
        var token:String? =null,
        var type:String?=null,
        var scheduledTime:String?=null,
        var playBehavior:String?=null,
        var audioItem:AudioItem?=null,
        var volume:Long=0,
        var isMute: Boolean=false,
        var timeoutInMilliseconds:Long=0,
        var description:String?=null,
        var code:String?=null,
        var textField:String?=null,
        var title:Title?=null,
        var image:Image?=null,
        var currentWeather:String?=null,
        var currentWeatherIcon:CurrentWeatherIcon?=null,
        var highTemperature:Temperature?=null,
        var lowTemperature:Temperature?=null,
        var weatherForecast:List<WeatherForecast>?=null,
        var listItems:List<ListItem>?=null
        )
