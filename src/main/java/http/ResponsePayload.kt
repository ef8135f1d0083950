package http

class ResponsePayload
