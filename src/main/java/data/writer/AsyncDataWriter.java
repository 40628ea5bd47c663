/*
 * Makes each write run on the given executor instead of the caller's thread. The delegate,
 * executor and reporter are required at construction, and each write becomes a labelled task
 * handed to TaskSubmitter.
 */
package data.writer;

import app.logging4.Logger;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import store.DataWriter;
import tasks.TaskSubmitter;

/**
 * Decorates a {@link DataWriter} by writing asynchronously on an
 * {@link ExecutorService}.
 */
public final class AsyncDataWriter implements DataWriter {

  public final DataWriter delegate;
  public final ExecutorService executor;
  public final Logger reporter;

  public AsyncDataWriter(
      DataWriter delegate,
      ExecutorService executor,
      Logger reporter
  ) {
    this.delegate = Objects.requireNonNull(delegate);
    this.executor = (ExecutorService) Objects.requireNonNull(executor);
    this.reporter = Objects.requireNonNull(reporter);
  }

  @Override
  public void write(Object entity) {
    // The null check runs on the caller's thread, before any task is submitted.
    Objects.requireNonNull(entity);
    DataWriter decorated = this.delegate;
    ExecutorService executor = this.executor;
    Logger reporter = this.reporter;
    // The task captures the delegate and entity.
    Runnable writingTask = () -> decorated.write(entity);
    TaskSubmitter.submitSafe(
        executor, "Data writing", reporter, writingTask);
  }
}
