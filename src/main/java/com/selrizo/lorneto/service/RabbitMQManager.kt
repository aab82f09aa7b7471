/*
 * Keeps one shared RabbitMQ connection and one channel, created only when missing or closed and
 * reused while open. getChannel is the entry point: under the channel lock it calls
 * createConnection, which takes the connection lock, so the locks are always taken in the order
 * channel then connection. closeConnection takes them in that same order and resets both fields.
 */
package com.selrizo.lorneto.service

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeHostConfig
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.Consumer
import com.rabbitmq.client.impl.DefaultExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object RabbitMQManager {
    /**
     * Consumer exceptions are logged and passed as text to rabbitError on a new RabbitService
     * instance; a null message becomes the string "null".
     */
    private val errorHandler = object: DefaultExceptionHandler() {
        override fun handleConsumerException(
            channels: Channel?,
            exception: Throwable?,
            consumer: Consumer?,
            consumerTag: String?,
            methodName: String?
        ) {
            logError(this, "$consumerTag __ ${exception?.message} ${exception?.cause}")
            RabbitService().rabbitError(exception?.message.toString())
        }
    }
    private var connection: Connection? = null
    private var channel: Channel? = null
    /**
     * Each call builds a new connection; automatic recovery retries every 5000 ms and restores
     * topology, and a connection timeout of 0 means no time limit.
     */
    private suspend fun getConnection(config: CustomeHostConfig): Connection = withContext(Dispatchers.IO) {
        val factory = ConnectionFactory().apply {
            host = config.host
            port = config.port
            username = config.username
            password = config.password
            // The virtual host is always "/", whatever the config holds.
            virtualHost = "/"
            isAutomaticRecoveryEnabled = true
            isTopologyRecoveryEnabled = true
            networkRecoveryInterval = 5000L
            connectionTimeout = 0
            exceptionHandler = errorHandler
        }
        factory.newConnection()
    }

    private suspend fun createConnection(config: CustomeHostConfig): Connection = withContext(Dispatchers.IO) {
        connectionMutex.withLock {
            if (connection == null || !connection!!.isOpen) {
                connection = getConnection(config)
            }
            connection!!
        }
    }

    // Mutex for thread safety
    private val connectionMutex = Mutex()
    private val channelMutex = Mutex()

    fun closeConnection() {
        runBlocking { channelMutex.withLock { connectionMutex.withLock {
            try {
                // The inner try lets a failed channel close still go on to close the connection.
                try {
                    channel?.close()
                } catch (e: Exception) {
                    logError(this@RabbitMQManager, "RabbitMQManager Error closing channel: ${e.message}")
                }
                connection?.close()
            } catch (e: Exception) {
                logError(this@RabbitMQManager, "RabbitMQManager Error closing connection/channel: ${e.message}")
            } finally {
                // Clearing both fields makes the next getChannel build a new connection and
                // channel.
                channel = null
                connection = null
            }
        } } }
    }

    /**
     * The config is used only when a new channel is needed; an open channel made with an earlier
     * config is returned as it is.
     */
    suspend fun getChannel(config: CustomeHostConfig): Channel = withContext(Dispatchers.IO) {
        channelMutex.withLock {
            if (channel == null || !channel!!.isOpen) {
                val connection = createConnection(config)
                channel = connection.createChannel()
            }
            channel!!
        }
    }

}
