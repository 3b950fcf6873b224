/*
 * Handles messages for a DownloadService, but no value of message.what, including 1, leads to any
 * action.
 */
package com.rallerex.music.service;

import android.os.Handler;
import android.os.Message;

class DownloadServiceHandler extends Handler
{
  final DownloadService service;

  DownloadServiceHandler(DownloadService service)
  {
    this.service = service;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 1:
      break;
    }

  }
}
